/*
 * Binds slide data to card views. Each card loads the slide's image with Picasso when an image is
 * named. On tap, it tells the attached listener whether the card's slide equals the base class's
 * `truth` slide.
 */
package ru.fenranor.lingo.content_cards.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;

import ru.fenranor.lingo.R;
import ru.fenranor.lingo.app.api.DBIO;
import ru.fenranor.lingo.common.adapter.RandomSlideAdapter;
import ru.fenranor.lingo.model.Consts;

public class ContentCardsAdapter extends RandomSlideAdapter {

    /**
     * Receives the outcome of a card tap; exactly one of the two methods is called per tap.
     */
    public interface Listener {
        void onCorrect();
        void onWrong();
    }

    private Listener listener;

    @Override
    protected View inflateView(View convertView, ViewGroup parent) {
        return FrameLayout.inflate(parent.getContext(), R.layout.item_content_card, null);
    }

    @Override
    protected void updateView(DBIO.SlideData item, View view, ViewGroup parent) {
        ImageView imageView = (ImageView) view.findViewById(R.id.ivSlide);
        // Both a null and an empty image name skip loading, so the view keeps whatever image it
        // was inflated or last bound with.
        if (item.image != null && !item.image.equals("")) {
            // Picasso scales the image to 400 by 400 pixels and center-crops it, so it fills a
            // square card without distortion.
            Picasso.with(parent.getContext())
                    .load(Consts.Secure.TYPE.getUri(item.image))
                    .resize(400, 400).centerCrop()
                    .into(imageView);
        }
        // The listener field is read when the card is tapped, not when it is bound, so attach must
        // have run before any card can be tapped.
        view.setOnClickListener(v -> {
            if (item.slide == truth.slide) {
                listener.onCorrect();
            } else {
                listener.onWrong();
            }
        });
    }

    public void attach(Listener listener) {
        this.listener = listener;
    }

    public void detach() {
        this.listener = null;
    }

}
