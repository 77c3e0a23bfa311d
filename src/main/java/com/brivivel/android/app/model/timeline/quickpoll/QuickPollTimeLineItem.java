package com.brivivel.android.app.model.timeline.quickpoll;

import java.util.List;

/**
 * A quick poll: a question asked at timeStamp (epoch milliseconds) with answers to choose one of,
 * each with its count of votes. myAnswer is the answer this device voted for, null before it
 * votes; the poll's row sets it to the answer chosen when the vote is sent.
 */
public class QuickPollTimeLineItem {

    public String id;
    public String question;
    public long timeStamp;
    public List<Answer> answers;
    public String myAnswer;

    /**
     * Boxes the primitive for callers that need an object; the result is never null.
     */
    public Long getTimeStamp() {
        return timeStamp;
    }

    /**
     * One answer of the poll.
     */
    public static class Answer {
        public String id;
        public String title;
        public int votes;
    }
}
