package com.brivivel.android.app.widget.controller;

import android.widget.RatingBar;

import com.brivivel.android.app.model.Rating;
import com.brivivel.android.app.model.briefcase.RatingBriefcase;
import com.brivivel.android.app.persistance.BriefcaseHelper;

import java.util.List;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;
import timber.log.Timber;

/**
 * The rating panel of one item: shows the user's stored rating on the bar, as it is now and after
 * each change of the briefcase, and stores each rating the user gives there in the briefcase.
 */
public class RatingPanelController {

    private final BriefcaseHelper mBriefcaseHelper;
    private final RatingBar mRatingBar;
    /**
     * A PublishSubject, so ratings given while nothing is bound are not stored.
     */
    private final PublishSubject<Rating> mRatings = PublishSubject.create();

    public RatingPanelController(BriefcaseHelper briefcaseHelper, RatingBar ratingBar) {
        mBriefcaseHelper = briefcaseHelper;
        mRatingBar = ratingBar;
        ratingBar.setOnRatingBarChangeListener((bar, value, fromUser) -> {
            // Only the user's own changes count, so setting the bar from the stored value stores
            // nothing.
            if (fromUser) {
                mRatings.onNext(new Rating(value));
            }
        });
    }

    /**
     * Serves the rating of the item of this key; name and tag (the item's name and kind) go with
     * each rating stored. Unsubscribe when the panel goes.
     */
    @SuppressWarnings("unchecked")
    public Subscription bind(String key, String name, String tag) {
        // switchMap drops the previous panel stream with each new list, so a rating is stored once
        // against the latest state; the switch to the main thread comes first because showAndRate
        // sets the bar.
        return mBriefcaseHelper.getBriefcaseObservable()
                .flatMap(RatingListHandler.create(key))
                .onErrorResumeNext(RatingLoadErrorHandler.getInstance())
                .observeOn(AndroidSchedulers.mainThread())
                .switchMap(RatingPanelBriefcaseHandler.create(this, name, tag))
                .subscribe();
    }

    /**
     * The stored rating of the key, or a new one without stars.
     */
    static Observable<RatingBriefcase> storedRatingOf(String key, List ratings) {
        // The last matching briefcase wins; where none matches, a new one with null name and tag
        // is used.
        return Observable.from((List<Object>) ratings)
                .ofType(RatingBriefcase.class)
                .filter(RatingBriefcaseHandler.create(key))
                .lastOrDefault(new RatingBriefcase(key, null, null));
    }

    static Boolean isShownRatingOf(String key, RatingBriefcase briefcase) {
        // Hidden ratings do not count.
        return key.equals(briefcase.attrs.key) && !briefcase.hidden.status();
    }

    static Observable<RatingBriefcase> onRatingsError(Throwable error) {
        Timber.e(error, "Ratings not loaded");
        // Logs the error, then ends with nothing instead of failing.
        return Observable.empty();
    }

    /**
     * Shows the stored rating; emits it again with each rating the user gives, once stored.
     */
    static Observable showAndRate(RatingPanelController controller, String name, String tag,
                                 RatingBriefcase stored) {
        // Built afresh, so this bind's name and tag go with it even where nothing was stored.
        RatingBriefcase briefcase = new RatingBriefcase(stored.attrs.key, name, tag);
        briefcase.attrs.value = stored.attrs.value;
        controller.mRatingBar.setRating(briefcase.attrs.value);
        return controller.mRatings
                .map(BriefcaseRatingHandler.create(briefcase))
                .doOnNext(rated -> controller.mBriefcaseHelper.saveLocal((RatingBriefcase) rated))
                .onErrorResumeNext(RatingErrorHandler.create(name, tag));
    }

    static Observable<RatingBriefcase> onRatingError(String name, String tag, Throwable error) {
        Timber.e(error, "Rating of %s (%s) not stored", name, tag);
        // Logs the error, then ends the rating stream without failing.
        return Observable.empty();
    }

    /**
     * The briefcase with the rating's stars.
     */
    static RatingBriefcase withRating(RatingBriefcase briefcase, Rating rating) {
        // A new briefcase each time, so the one given stays the template for later ratings.
        RatingBriefcase rated = new RatingBriefcase(briefcase.attrs.key, briefcase.attrs.name, briefcase.attrs.tag);
        rated.attrs.value = rating.value;
        return rated;
    }
}
