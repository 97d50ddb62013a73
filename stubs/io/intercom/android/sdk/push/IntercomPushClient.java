// Stand-in for Intercom's push client: the app only creates one.
package io.intercom.android.sdk.push;

/**
 * Has no members here, unlike Intercom's client, which sends tokens and handles pushes.
 */
public class IntercomPushClient {
}
