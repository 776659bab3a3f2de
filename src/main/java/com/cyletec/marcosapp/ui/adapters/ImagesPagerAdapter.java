/*
 * Supplies a ViewPager with one ImagePageFragment per image in the given list, built on demand by
 * position. Each page takes the configured fraction of the pager's width, and when a selection
 * listener is given it is handed to every page fragment so taps on a page reach the owner.
 */
package com.cyletec.marcosapp.ui.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.cyletec.marcosapp.model.CyletecImage;
import com.cyletec.marcosapp.ui.fragments.ImagePageFragment;

import java.util.List;

public class ImagesPagerAdapter extends FragmentStatePagerAdapter {

    private List<CyletecImage> mCyletecImages;
    private float pageWidth;
    boolean isEmoji;
    private ImagePageFragment.OnEmojiSelectedListener listener;

    public ImagesPagerAdapter(FragmentManager fm, List<CyletecImage> cyletecImages){
        super(fm);
        mCyletecImages = cyletecImages;
        // A width of 1 makes each page fill the whole pager, and no listener is set, so pages
        // built through this constructor report no selection.
        this.pageWidth = 1;
        isEmoji = false;
    }

    public ImagesPagerAdapter(FragmentManager fm, List<CyletecImage> cyletecImages, float pageWidth, boolean isEmoji, ImagePageFragment.OnEmojiSelectedListener listener){
        super(fm);
        mCyletecImages = cyletecImages;
        this.pageWidth = pageWidth;
        this.isEmoji = isEmoji;
        this.listener = listener;
    }

    @Override
    public Fragment getItem(int position) {
        ImagePageFragment imagePageFragment = ImagePageFragment.newInstance(mCyletecImages.get(position), isEmoji);
        if(listener != null){
            imagePageFragment.setListener(listener);
        }
        return imagePageFragment;
    }

    @Override
    public int getCount() {
        return mCyletecImages.size();
    }

    @Override
    public float getPageWidth(int position) {
        return pageWidth;
    }
}
