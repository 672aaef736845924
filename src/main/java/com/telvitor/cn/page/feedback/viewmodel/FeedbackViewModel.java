/*
 * Passes feedback submissions to its own repository and exposes that repository's reply stream
 * read-only as LiveData, so an activity submits and observes through one object that outlives
 * configuration changes.
 */
package com.telvitor.cn.page.feedback.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import com.alibaba.fastjson.JSONObject;

public class FeedbackViewModel extends ViewModel {
    FeedbackNetRepository feedbackNetRepository = new FeedbackNetRepository();
    public LiveData<JSONObject> addUserFeedbackData() {
        return feedbackNetRepository.addUserFeedbackData;
    }

    public void addUserFeedback(String contact, String feedbackContent, int feedbackType) {
        feedbackNetRepository.addUserFeedback(contact, feedbackContent, feedbackType);
    }
}
