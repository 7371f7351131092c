/*
 * A list-item widget that inflates item_playlist_category into itself and renders one GroupInfo.
 * It shows a rounded, center-cropped image loaded through Picasso, the name, a percentage label
 * with a matching progress bar, an optional grade icon chosen by UI language, and a play button
 * whose background reflects a game status. Callers bind data with setData and toggle the lock and
 * play icons separately. buildUI runs in the constructor because every setter dereferences the
 * child views it looks up.
 */
package ru.fenranor.lingo.lesson_categories.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.Controller;
import ru.fenranor.lingo.app.adapters.GroupInfo;
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform;
import ru.fenranor.lingo.model.GradesEnum;

public class PlaylistCategoryItemView extends FrameLayout {
    private ImageView photo;
    private TextView category;
    private TextView progress;
    private ProgressBar progressBar;
    private ImageView imageViewLock;
    private ImageView imagePlay;
    private ImageView imageViewGrade;

    public PlaylistCategoryItemView(Context context) {
        this(context, null);
    }

    public PlaylistCategoryItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PlaylistCategoryItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        buildUI();
    }

    private void buildUI() {
        // Inflating with this as the root attaches the layout's views as children, which is why
        // the findViewById calls below can find them.
        inflate(getContext(), R.layout.item_playlist_category, this);
        photo = (ImageView) findViewById(R.id.imageView);
        category = (TextView) findViewById(R.id.category);
        progress = (TextView) findViewById(R.id.progress);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);
        imageViewLock = (ImageView) findViewById(R.id.imageViewLock);
        imagePlay = (ImageView) findViewById(R.id.imagePlay);
        imageViewGrade = (ImageView) findViewById(R.id.imageViewGrade);
    }

    public void showPremium() {
        imageViewLock.setVisibility(VISIBLE);
    }
    public void hidePremium() {
        imageViewLock.setVisibility(GONE);
    }

    public void setData(GroupInfo data) {
        Picasso.with(getContext())
                .load(data.path)
                .placeholder(R.drawable.placeholder)
                .resizeDimen(R.dimen.playlist_image_size, R.dimen.playlist_image_size)
                .centerCrop()
                .transform(new RoundedCornersTransform(getContext(),R.dimen.app_playlist_radius))
                .into(photo);
        category.setText(data.name);
        // For progress 42 the label reads "42%"; the bar receives the same raw value, so its scale
        // depends on the maximum set in the layout.
        progress.setText(String.format("%d%%", data.progress));
        progressBar.setProgress(data.progress);

        // GradesEnum.NO hides the icon; grade must be non-null, since equals is called on it.
        if (data.grade.equals(GradesEnum.NO )) {
            imageViewGrade.setVisibility(GONE);
        } else {
            imageViewGrade.setVisibility(VISIBLE);
            setGradeByLang(data.grade);
        }

        // Only -1, 0 and 1 set a background; any other status leaves the background the view
        // already had, which matters when item views are reused.
        switch (data.gameStatus){
            case -1:
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_lose);
                break;
            case 0:
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_unmarked);
                break;
            case 1:
                imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_win);
                break;
        }
    }

    private void setGradeByLang(GradesEnum level){
        // In the layout editor Controller is not consulted and language id 1 is assumed, so the
        // preview shows the Russian icon.
        int id = this.isInEditMode() ? 1 : Controller.getInstance().getSettings().getUILanguageId();

        // Language id 4 picks the German icon, 1 the Russian one, and any other id the American
        // one.
        switch (id){
            case 4:
                imageViewGrade.setImageResource(level.icon_german);
                break;
            case 1:
                imageViewGrade.setImageResource(level.icon_russian);
                break;
            default:
                imageViewGrade.setImageResource(level.icon_american);
                break;
        }
    }

    public void hideImagePlay() {
        imagePlay.setVisibility(GONE);
    }
}
