/*
 * Fills one playlist row from a GroupInfo: a rounded, center-cropped image loaded by Picasso, the
 * name, a percent label and bar for progress, an optional grade icon, and a lock icon. Row clicks
 * are throttled and routed to the listener, going to showSubscriptions when MoneyEngine's
 * premiumCheck is true and to showLessonTypes otherwise.
 */
package ru.fenranor.lingo.lesson_playlists.adapter

import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.jakewharton.rxbinding.view.RxView
import com.squareup.picasso.Picasso

import java.util.concurrent.TimeUnit

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.app.money.MoneyEngine
import ru.fenranor.lingo.common.clients.image.picasso.RoundedCornersTransform
import ru.fenranor.lingo.model.GradesEnum

import rx.subscriptions.CompositeSubscription

class LessonPlaylistsHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val photo = itemView.findViewById(R.id.imageView) as ImageView
    private val category = itemView.findViewById(R.id.category) as TextView
    private val progress = itemView.findViewById(R.id.progress) as TextView
    private val progressBar = itemView.findViewById(R.id.progressBar) as ProgressBar
    private val imageViewLock = itemView.findViewById(R.id.imageViewLock) as ImageView
    private val imagePlay = itemView.findViewById(R.id.imagePlay) as ImageView
    private val imageViewGrade = itemView.findViewById(R.id.imageViewGrade) as ImageView

    fun bind(item: GroupInfo, langId: Int, subs: CompositeSubscription, listener: LessonPlaylistsAdapter.Listener?) {

        val context = itemView.context

        Picasso
                .with(context)
                .load(item.path)
                .placeholder(R.drawable.placeholder)
                .resizeDimen(R.dimen.playlist_image_size, R.dimen.playlist_image_size)
                .centerCrop()
                .transform(RoundedCornersTransform(context, R.dimen.app_playlist_radius))
                .into(photo)

        category.text = item.name
        // item.progress is written both as text and as the bar value, so 42 shows "42%" and fills
        // the bar to 42 of its max.
        progress.text = String.format("%d%%", item.progress)
        progressBar.progress = item.progress

        // GradesEnum.NO hides the grade icon; visibility is set on both branches because recycled
        // views keep the previous row's state.
        if (item.grade == GradesEnum.NO) {
            imageViewGrade.visibility = View.GONE
        } else {

            imageViewGrade.visibility = View.VISIBLE

            // grade icon set depends on the UI language id
            when (langId) {
                // langId 1 picks icon_russian, 4 picks icon_german, and every other value,
                // including the adapter's default -1, picks icon_american.
                1 -> imageViewGrade.setImageResource(item.grade.icon_russian)
                4 -> imageViewGrade.setImageResource(item.grade.icon_german)
                else -> imageViewGrade.setImageResource(item.grade.icon_american)
            }
        }

        imagePlay.setBackgroundResource(R.drawable.btn_playlist_play_unmarked)

        if (MoneyEngine.getInstance().premiumCheck(item)) {

            imageViewLock.visibility = View.VISIBLE
            // throttleFirst passes the first click and ignores further clicks for 500 ms, so a
            // double tap opens one screen; the listener may be null after onDestroy, hence the
            // safe call.
            subs.add(RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe { listener?.showSubscriptions() })

        } else {

            imageViewLock.visibility = View.GONE
            subs.add(RxView.clicks(itemView).throttleFirst(500L, TimeUnit.MILLISECONDS)
                    .subscribe { listener?.showLessonTypes(item.id) })
        }
    }
}
