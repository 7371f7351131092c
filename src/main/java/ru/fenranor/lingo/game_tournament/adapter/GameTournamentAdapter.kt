/*
 * Feeds a ViewPager with image pages loaded by Picasso from a list of URIs, repeating that list so
 * the pager seems circular. replaceItems swaps the list and notifies the pager, and
 * instantiateItem maps each page position back onto the list.
 */
package ru.fenranor.lingo.game_tournament.adapter

import android.content.Context
import android.net.Uri
import android.support.v4.view.PagerAdapter
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.squareup.picasso.Picasso
import ru.fenranor.lingo.R

class GameTournamentAdapter(val context: Context) : PagerAdapter() {

    private val layoutInflater: LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

    private val items = ArrayList<Uri>()

    override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        // With 3 banners, position 7 shows item 1 (7 % 3).
        val pos = position % items.size
        val ret: ImageView = layoutInflater.inflate(R.layout.game_tournament_image, container, false).findViewById(R.id.image) as ImageView
        container.addView(ret)
        Picasso.with(context).load(items[pos]).into(ret)
        return ret
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) = container.removeView(obj as View)

    /**
     * Ten copies of the list: 3 banners give 30 pages, and an empty list gives 0.
     */
    override fun getCount(): Int {
        //needed for circular
        return items.size * 10
    }

    fun replaceItems(items: Collection<Uri>) {
        this.items.clear()
        this.items.addAll(items)

        notifyDataSetChanged()
    }
}
