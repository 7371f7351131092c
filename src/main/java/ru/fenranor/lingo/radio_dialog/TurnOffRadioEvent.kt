package ru.fenranor.lingo.radio_dialog

/**
 * EventBus event asking the radio to stop playing.
 */
class TurnOffRadioEvent
