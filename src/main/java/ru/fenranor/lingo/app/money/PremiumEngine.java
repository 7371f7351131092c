package ru.fenranor.lingo.app.money;

import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.model.LearnContent;

/**
 * The premium rules: content the lesson config marks paid, and the games of a dictionary the
 * server has a money config for, stay locked until a purchase is registered.
 */
public class PremiumEngine extends MoneyEngine {

    @Override
    public boolean premiumCheck(GroupInfo content) {
        return content.paid && !isPurchased();
    }

    @Override
    public boolean gamePremiumCheck(LearnContent content) {
        return gameMoney() != null && !isPurchased();
    }

    @Override
    public boolean tournamentPremiumCheck() {
        return gameMoney() != null && !isPurchased();
    }

    @Override
    public boolean isPurchased() {
        return Controller.getInstance().isPurchased();
    }
}
