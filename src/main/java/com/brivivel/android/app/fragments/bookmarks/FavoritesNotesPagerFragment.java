/*
 * Shows the user's saved material on two swipeable pages with tabs: guide items the user
 * bookmarked, and notes that have text. Both lists come from one subscription that combines the
 * app configuration with the briefcase stream. Each emission rebuilds the favourites from the
 * configuration items whose ids match visible bookmarks, and refills the list that the inline
 * notes adapter reads. The pages are RecyclerViews built in code and held in an array for the
 * PagerAdapter. A tap on a favourite opens that guide item through the content switcher.
 */
package com.brivivel.android.app.fragments.bookmarks;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.util.Pair;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.brivivel.android.app.R;
import com.brivivel.android.app.adapters.guide.GuideItemsAdapter;
import com.brivivel.android.app.dagger.components.AppStageComponent;
import com.brivivel.android.app.fragments.base.BaseAppFragment;
import com.brivivel.android.app.fragments.guide.GuideItemFragment;
import com.brivivel.android.app.model.briefcase.Briefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.BookmarkBriefcase;
import com.brivivel.android.app.model.briefcase.bookmarks.NoteBriefcase;
import com.brivivel.android.app.model.config.AppStageConfig;
import com.brivivel.android.app.model.features.items.SearchableItem;
import com.brivivel.android.app.persistance.BriefcaseHelper;
import com.brivivel.android.app.providers.ReminderHelper;
import com.brivivel.android.app.providers.datasets.AppConfigsProvider;
import com.brivivel.android.app.ui.navigation.ContentTypes;
import com.brivivel.android.app.ui.navigation.params.BaseFragmentParams;
import com.brivivel.android.app.utils.AppStageInjectable;
import com.brivivel.android.app.widget.controller.SessionReminderController;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import timber.log.Timber;

/**
 * The guide's favourites tab: the user's bookmarked items and notes of one event, on two pages.
 */
public class FavoritesNotesPagerFragment extends BaseAppFragment implements AppStageInjectable {

    private static final String ARG_APP_ID = "app_id";
    private static final String ARG_EVENT_ID = "event_id";

    @Inject AppConfigsProvider appConfigsProvider;
    @Inject BriefcaseHelper briefcaseHelper;
    @Inject ReminderHelper reminderHelper;

    /**
     * The notes adapter reads this list. It is cleared and refilled in place on each emission, so
     * the adapter always holds the same list object.
     */
    private final List<NoteBriefcase> mNotes = new ArrayList<>();

    /**
     * The ids go into the arguments Bundle, which Android keeps when it recreates the fragment.
     */
    public static FavoritesNotesPagerFragment newInstance(String appId, String eventId) {
        FavoritesNotesPagerFragment fragment = new FavoritesNotesPagerFragment();
        Bundle args = new Bundle();
        args.putString(ARG_APP_ID, appId);
        args.putString(ARG_EVENT_ID, eventId);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_favorites_notes, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // One controller handles bookmark actions for the favourites adapter. It is also
        // registered through addSubscription, next to the data subscription below.
        SessionReminderController bookmarkController =
                new SessionReminderController(getContext(), briefcaseHelper, reminderHelper);
        addSubscription(bookmarkController);
        // Tapping a favourite replaces the shown content with a GuideItemFragment for that item.
        GuideItemsAdapter favorites = new GuideItemsAdapter(getContext(), bookmarkController, item -> contentSwitcher()
                .switchContent(ContentTypes.FRAGMENT, BaseFragmentParams.create(GuideItemFragment.newInstance(item), true)));
        RecyclerView.Adapter<RecyclerView.ViewHolder> notes = new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                // The empty anonymous subclass is needed because RecyclerView.ViewHolder is
                // abstract. Binding looks up the two text views each time rather than caching
                // them.
                return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.adapter_item_note, parent, false)) {
                };
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                NoteBriefcase note = mNotes.get(position);
                ((TextView) holder.itemView.findViewById(R.id.note_title)).setText(note.attrs.name);
                ((TextView) holder.itemView.findViewById(R.id.note_text)).setText(note.attrs.text);
            }

            @Override
            public int getItemCount() {
                return mNotes.size();
            }
        };
        // Both pages are built once and kept here, so instantiateItem only attaches an existing
        // view and destroyItem only detaches it. The titles array uses the same positions: 0 is
        // favourites, 1 is notes.
        RecyclerView[] pages = {page(favorites), page(notes)};
        int[] titles = {R.string.favorites, R.string.notes};

        ViewPager pager = view.findViewById(R.id.pager);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(@NonNull View page, @NonNull Object object) {
                // instantiateItem returns the page view itself as the key, so an identity
                // comparison is enough.
                return page == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(titles[position]);
            }
        });
        ((TabLayout) view.findViewById(R.id.tabs)).setupWithViewPager(pager);

        // combineLatest emits only after both the configuration and the briefcases have emitted
        // once, and then again whenever either changes. The two lists are built on the emitting
        // thread; only the UI updates run on the main thread. An error is logged and ends the
        // subscription, so the pages stop updating.
        addSubscription(Observable.combineLatest(appConfigsProvider.config(), briefcaseHelper.getBriefcaseObservable(),
                (config, briefcases) -> Pair.create(bookmarkedItems(config, briefcases), notes(briefcases)))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(favoritesAndNotes -> {
                    favorites.show(favoritesAndNotes.first);
                    // Refilling rather than replacing keeps the adapter's reference valid.
                    // notifyDataSetChanged then redraws every note row.
                    mNotes.clear();
                    mNotes.addAll(favoritesAndNotes.second);
                    notes.notifyDataSetChanged();
                }, error -> Timber.e(error, "Favorites not loaded")));
    }

    /**
     * Each page is a vertical list created in code, not inflated from a layout.
     */
    private RecyclerView page(RecyclerView.Adapter<?> adapter) {
        RecyclerView page = new RecyclerView(getContext());
        page.setLayoutManager(new LinearLayoutManager(getContext()));
        page.setAdapter(adapter);
        return page;
    }

    /**
     * Collects the keys of bookmarks that are not hidden into a set, then keeps the configuration
     * items whose id is in it, in configuration order. For example, visible bookmarks a and c over
     * items a, b, c give [a, c]. Duplicate bookmarks collapse in the set, and a key with no
     * matching item adds nothing.
     */
    private static List<SearchableItem> bookmarkedItems(AppStageConfig config, List<Briefcase> briefcases) {
        Set<String> keys = new HashSet<>();
        for (Briefcase briefcase : briefcases) {
            if (briefcase instanceof BookmarkBriefcase && !briefcase.hidden.status()) {
                keys.add(((BookmarkBriefcase) briefcase).attrs.key);
            }
        }
        List<SearchableItem> items = new ArrayList<>();
        for (SearchableItem item : config.data.items()) {
            if (keys.contains(item.getId())) {
                items.add(item);
            }
        }
        return items;
    }

    /**
     * Keeps note briefcases that are not hidden and whose text is neither null nor empty, in
     * briefcase order. A note whose text is only spaces still passes TextUtils.isEmpty and is
     * kept.
     */
    private static List<NoteBriefcase> notes(List<Briefcase> briefcases) {
        List<NoteBriefcase> notes = new ArrayList<>();
        for (Briefcase briefcase : briefcases) {
            if (briefcase instanceof NoteBriefcase && !briefcase.hidden.status()
                    && !TextUtils.isEmpty(((NoteBriefcase) briefcase).attrs.text)) {
                notes.add((NoteBriefcase) briefcase);
            }
        }
        return notes;
    }

    @Override
    public String getTitle(Context context) {
        // The screen title reuses the favourites page's label.
        return context.getString(R.string.favorites);
    }

    @Override
    public void injectMembers(AppStageComponent component) {
        // Fills the three @Inject fields. onViewCreated uses all of them, so this has to run
        // before the view is built.
        component.inject(this);
    }
}
