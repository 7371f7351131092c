/*
 * Gives activities a header bar. Its views are looked up in onStart and configured in onResume,
 * which the framework calls after onStart. When main is set, the menu and logo images show;
 * otherwise the menu is hidden, the logo takes the theme's back picture, and both the logo and the
 * caption call onBackPressed.
 */
package ru.fenranor.lingo.app.activity;

import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import ru.fenranor.lingo.R;

public abstract class ToolbarActivity extends BaseActivity {
    public ImageView imgMenu;
    public ImageView dots;
    ImageView imgLogo;
    TextView title;
    /**
     * Subclasses must set this before onResume runs to get the main-screen header.
     */
    protected boolean main = false;

    @Override
    protected void onStart() {
        super.onStart();
        imgMenu = (ImageView) findViewById(R.id.imgMenuBack);
        imgLogo = (ImageView) findViewById(R.id.imgLogo);
        title = (TextView) findViewById(R.id.caption);
        dots = (ImageView) findViewById(R.id.dots);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (main) {
            imgMenu.setImageResource(R.drawable.menu);
            imgLogo.setImageResource(R.drawable.logo);
        } else {
            imgMenu.setVisibility(View.GONE);
            TypedValue resolvedAttr = new TypedValue();
            getTheme().resolveAttribute(R.attr.backbutton_picture, resolvedAttr, true);
            imgLogo.setImageResource(resolvedAttr.resourceId);
            imgLogo.setOnClickListener(view -> onBackPressed());
            title.setText(getString(R.string.back));
            title.setOnClickListener(view -> onBackPressed());

        }
    }
}
