// Stands in for the AWS Mobile Client's callback (com.amazonaws:aws-android-sdk-mobile-client): the
// answer of AWSMobileClient.deleteUser.
package com.amazonaws.mobile.client;

public interface Callback<R> {
    void onResult(R result);

    void onError(Exception e);
}
