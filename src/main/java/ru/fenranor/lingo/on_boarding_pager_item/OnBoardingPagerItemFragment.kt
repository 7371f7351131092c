/*
 * Shows one on-boarding page. newInstance stores the page position in the arguments bundle, and
 * onViewCreated reads it back to pick the image and welcome text. The position travels in the
 * arguments, so it is still there when the system recreates the fragment.
 */
package ru.fenranor.lingo.on_boarding_pager_item

import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import ru.fenranor.lingo.R

class OnBoardingPagerItemFragment : Fragment() {

    companion object {

        const val TAG = "OnBoardingPagerItemFragment"

        const val POSITION_KEY = "POSITION_KEY"

        fun newInstance(position: Int): OnBoardingPagerItemFragment {
            val args = Bundle()
            args.putInt(POSITION_KEY, position);

            val fragment = OnBoardingPagerItemFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private lateinit var image: ImageView
    private lateinit var description: TextView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_on_boarding_pager_item, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // If the key is missing, getInt returns 0. If the arguments are null, the elvis operator
        // gives 0. Either case shows the first page.
        val position = arguments?.getInt(POSITION_KEY) ?: 0;

        image = view.findViewById(R.id.on_boarding_pager_item_image)
        description = view.findViewById(R.id.on_boarding_pager_item_description)

        // Positions outside 0 to 2 match no branch, so the image and text stay as the layout
        // defines them.
        when (position) {
            0 -> {
                image.setImageResource(R.drawable.image_0)
                description.text = getString(R.string.welcome1)
            }
            1 -> {
                image.setImageResource(R.drawable.image_1)
                description.text = getString(R.string.welcome2)
            }
            2 -> {
                image.setImageResource(R.drawable.image_2)
                description.text = getString(R.string.welcome3)
            }
        }
    }
}
