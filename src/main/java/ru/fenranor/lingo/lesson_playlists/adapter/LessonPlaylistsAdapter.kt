/*
 * Shows GroupInfo rows and hands every holder the same langId, listener and CompositeSubscription.
 * onCreate must run before any bind, because subs is lateinit and binding before it is set throws.
 * onDestroy unsubscribes every click subscription the holders added and drops the listener.
 */
package ru.fenranor.lingo.lesson_playlists.adapter

import android.content.Context
import android.view.ViewGroup

import ru.fenranor.lingo.R
import ru.fenranor.lingo.app.adapters.GroupInfo
import ru.fenranor.lingo.common.adapter.BaseAdapter

import rx.subscriptions.CompositeSubscription

class LessonPlaylistsAdapter(context: Context) : BaseAdapter<GroupInfo, LessonPlaylistsHolder>(context) {

    /**
     * Set by the owner before binding; the default -1 selects the holder's fallback grade icons.
     */
    var langId = -1
    private var listener: Listener? = null
    private lateinit var subs: CompositeSubscription

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LessonPlaylistsHolder {
        return LessonPlaylistsHolder(inflater.inflate(R.layout.item_playlist_category, parent, false))
    }

    override fun onBindViewHolder(holder: LessonPlaylistsHolder, position: Int) {
        holder.bind(getItem(position), langId, subs, listener)
    }

    fun onCreate(listener: Listener) {
        this.listener = listener
        this.subs = CompositeSubscription()
    }

    fun onDestroy() {
        listener = null
        subs.unsubscribe()
    }

    interface Listener {
        fun showLessonTypes(categoryId: Int)
        fun showSubscriptions()
    }
}
