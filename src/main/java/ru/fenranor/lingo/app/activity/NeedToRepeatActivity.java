package ru.fenranor.lingo.app.activity;

import ru.fenranor.lingo.common.injection.AppComponent;

/**
 * Injected by the app-wide graph itself (AppComponent.inject), with no screen component of its
 * own.
 */
public class NeedToRepeatActivity extends BaseActivity {

    @Override
    protected void inject(AppComponent graph) {
        graph.inject(this);
    }

    @Override
    protected boolean eventBusNeeded() {
        return false;
    }
}
