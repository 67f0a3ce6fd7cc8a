/*
 * Holds one int resource constant for a Google Play services message.
 */
package com;

public final class GooglePlayServicesStrings {
    public static final int common_google_play_services_unknown_issue = 2131623974;
}
