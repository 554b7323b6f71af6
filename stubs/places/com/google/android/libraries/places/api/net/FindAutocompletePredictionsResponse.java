/*
 * Stand-in for the Places SDK for Android (com.google.android.libraries.places:places), which no
 * registry reachable here serves: the answer to an autocomplete request.
 */
package com.google.android.libraries.places.api.net;

import com.google.android.libraries.places.api.model.AutocompletePrediction;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The predictions, best first. */
public final class FindAutocompletePredictionsResponse {
  private final List<AutocompletePrediction> predictions;

  private FindAutocompletePredictionsResponse(List<AutocompletePrediction> predictions) {
    this.predictions = predictions;
  }

  public static FindAutocompletePredictionsResponse newInstance(List<AutocompletePrediction> predictions) {
    return new FindAutocompletePredictionsResponse(
        Collections.unmodifiableList(new ArrayList<>(predictions)));
  }

  public List<AutocompletePrediction> getAutocompletePredictions() {
    return predictions;
  }
}
