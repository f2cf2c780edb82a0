// Stand-in for the HMS AuthService (not served as a jar): only what this app calls.
package com.huawei.hms.support.feature.service;

import android.content.Intent;

import cafebabe.HmsTask;

/**
 * Signing the user in and out of the account service.
 */
public interface AuthService {
    Intent getSignInIntent();

    HmsTask<Void> signOut();

    HmsTask<Void> cancelAuthorization();
}
