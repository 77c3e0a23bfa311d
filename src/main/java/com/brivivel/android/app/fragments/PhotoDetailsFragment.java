/*
 * Shows timeline photos full screen in a black pager. newInstance stores the ids and the start
 * position, and the onAttach injection supplies the timeline provider. onViewCreated loads each
 * id's item, collects the photo URLs in id order, and only then gives the pager an adapter and
 * moves it to the start page. The pager is built in code, so no layout is inflated.
 */
package com.brivivel.android.app.fragments;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.providers.TimelineProvider;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.squareup.picasso.Picasso;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * Timeline photos full screen, a page each, opening on the one at position.
 */
public class PhotoDetailsFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String ARG_IDS = "ids";
    private static final String ARG_POSITION = "position";

    @Inject TimelineProvider timelineProvider;

    public static PhotoDetailsFragment newInstance(String[] ids, int position) {
        PhotoDetailsFragment fragment = new PhotoDetailsFragment();
        Bundle args = new Bundle();
        args.putStringArray(ARG_IDS, ids);
        args.putInt(ARG_POSITION, position);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ViewPager pager = new ViewPager(getContext());
        // The pager carries a fixed id, which Android uses to save and restore a view's state when
        // it is recreated.
        pager.setId(R.id.view_pager);
        pager.setBackgroundColor(Color.BLACK);
        return pager;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        String[] ids = getArguments().getStringArray(ARG_IDS);
        // concatMap subscribes to one item at a time, so URL order matches id order and
        // urls.get(position) belongs to ids[position]. toList emits only after every item has
        // completed, and an empty id array gives an empty list with no pages. An error in any item
        // ends the chain in the logger and leaves the pager without pages.
        addSubscription(Observable.from(ids)
                .concatMap(id -> timelineProvider.item(id).map(item -> item.getEntry().attrs.url))
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(urls -> {
                    ViewPager pager = (ViewPager) view;
                    // Each page is a bare ImageView that Picasso fills asynchronously. The adapter
                    // returns that same view as the page key, which isViewFromObject and
                    // destroyItem rely on.
                    pager.setAdapter(new PagerAdapter() {
                        @Override
                        public Object instantiateItem(ViewGroup container, int position) {
                            ImageView image = new ImageView(container.getContext());
                            Picasso.with(container.getContext()).load(urls.get(position)).into(image);
                            container.addView(image);
                            return image;
                        }

                        @Override
                        public void destroyItem(ViewGroup container, int position, Object object) {
                            container.removeView((View) object);
                        }

                        @Override
                        public int getCount() {
                            return urls.size();
                        }

                        @Override
                        public boolean isViewFromObject(View view, Object object) {
                            return view == object;
                        }
                    });
                    // This runs after setAdapter so the pager already has pages. ViewPager clamps
                    // an index that is out of range, so position 5 with 3 photos opens the third.
                    pager.setCurrentItem(getArguments().getInt(ARG_POSITION));
                }, error -> Timber.e(error, "Photos not loaded")));
    }

    @Override
    public boolean hideSystemToolbar() {
        return true;
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        component.inject(this);
    }
}
