// Stand-in for the Play Core review library (not served here): a granted review flow.
package com.google.android.play.core.review;

public final class ReviewInfo {
}
