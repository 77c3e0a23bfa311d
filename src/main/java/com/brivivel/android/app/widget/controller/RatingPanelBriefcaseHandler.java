/*
 * Raw RxJava Func1 that passes each emitted RatingBriefcase, with the controller, name and tag
 * fixed at create, to RatingPanelController.showAndRate and returns its result.
 */
package com.brivivel.android.app.widget.controller;

import com.brivivel.android.app.model.briefcase.RatingBriefcase;

import rx.functions.Func1;

final class RatingPanelBriefcaseHandler implements Func1 {
    private final RatingPanelController controller;
    private final String name;
    private final String tag;

    private RatingPanelBriefcaseHandler(RatingPanelController controller, String name, String tag) {
        this.controller = controller;
        this.name = name;
        this.tag = tag;
    }

    public static Func1 create(RatingPanelController controller, String name,
                                                       String tag) {
        return new RatingPanelBriefcaseHandler(controller, name, tag);
    }

    @Override
    public Object call(Object briefcase) {
        // An emission that is not a RatingBriefcase fails this cast with ClassCastException.
        return RatingPanelController.showAndRate(controller, name, tag,
                (RatingBriefcase) briefcase);
    }
}
