package ru.fenranor.lingo.common.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.DrawableRes;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform;

public class CountryView extends ConstraintLayout {

    public static final String ZIP_FILE = "flags.zip";
    public static final String SCHEME = "flag:";
    @DrawableRes
    private static final int noFlag = R.drawable.flag_lingo;
    private static boolean initialized;
    private TextView textView;
    private ImageView imageView;
    private boolean noText = false;

    public CountryView(Context context) {
        this(context, null);
    }

    public CountryView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CountryView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.CountryView, defStyleAttr, 0);
        // Attributes are read by position in the CountryView styleable: 0 the name, 1 the flag, 2
        // hide-text. noText has to be set before buildUI, which hides the label based on it.
        noText = ta.getBoolean(2, false);
        buildUI();
        String descr = ta.getString(0);
        setText(descr == null ? "no name" : descr);
        String flag = ta.getString(1);
        setFlag(flag == null ? "lingo" : flag);
        ta.recycle();
    }

    private void buildUI() {
        inflate(getContext(), R.layout.view_country, this);
        imageView = findViewById(R.id.imageView);
        textView = findViewById(R.id.textView);
        if (noText) textView.setVisibility(GONE);
    }

    public void setText(String text) {
        textView.setText(text);
    }

    public String getText() {
        return textView.getText().toString();
    }

    public void setFlag(String flag) {
        if (isInEditMode()) {
            imageView.setImageResource(noFlag);
            return;
        }
        String url = "flag://" + ZIP_FILE + "/flag_" + flag.toLowerCase() + ".png";
        Picasso.with(getContext()).load(url).fit()
                .transform(new RoundedCornersTransform(getContext(), R.dimen.view_flag_radius))
                .centerInside()
                .placeholder(R.drawable.flag_lingo)
                .into(imageView);
    }

    public static void init(Context context) throws IOException {
        InputStream initialStream = context.getAssets().open(ZIP_FILE);
        // The copy lands in the directory returned by getExternalFilesDir(""), overwriting any
        // flags.zip already there.
        File targetFile = new File(context.getExternalFilesDir("") + "/"+ZIP_FILE);

        FileUtils.copyInputStreamToFile(initialStream, targetFile);
        initialized = true;
    }
}
