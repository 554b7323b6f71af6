/*
 * Wraps the Play Core ReviewInfo API. requestReviewInfo yields a ReviewInfo task, and its result
 * must be passed, together with an Activity, to launchReviewFlow.
 */
package review;

import com.google.android.play.core.tasks.Task;

import android.app.Activity;

import com.google.android.play.core.review.ReviewInfo;

public interface ReviewFlowManager {

    Task<Void> launchReviewFlow(Activity activity, ReviewInfo info);

    Task<ReviewInfo> requestReviewInfo();
}
