/*
 * Mutable request body for a certificate mail.
 */
package ru.fenranor.lingo.certificate.model

class SendToMailDTO{
    var name: String = ""
    var email: String = ""
    var phone: String = ""
    var userId = -1
    var dictId = -1
    var langId = -1

    constructor()

    /**
     * Sets only the contact fields, so the three ids stay -1 until assigned.
     */
    constructor(name: String, email: String, phone: String) : this() {
        this.name = name
        this.email = email
        this.phone = phone
    }
}
