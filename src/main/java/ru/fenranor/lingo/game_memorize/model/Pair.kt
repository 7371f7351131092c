package ru.fenranor.lingo.game_memorize.model

/**
 * One step of a memorize game: card is a 1-based index into the playlist slides, mode a 0-based
 * index into the game's scenario sequence.
 */
class Pair(val card: Int, val mode: Int) {

    companion object {

        /**
         * Every card once in every mode: one round per mode, in sequence order, each round with
         * the cards shuffled. A round never opens with the card that closed the one before, so no
         * card is asked twice in a row. No cards or no modes give an empty list.
         */
        @JvmStatic
        fun generate(cardsCount: Int, modesCount: Int): List<Pair> {
            val pairs = ArrayList<Pair>(maxOf(cardsCount, 0) * maxOf(modesCount, 0))
            for (mode in 0 until modesCount) {
                val cards = (1..cardsCount).shuffled().toMutableList()
                if (cards.size > 1 && pairs.isNotEmpty() && cards[0] == pairs.last().card) {
                    cards[0] = cards[1].also { cards[1] = cards[0] }
                }
                cards.mapTo(pairs) { Pair(it, mode) }
            }
            return pairs
        }
    }
}
