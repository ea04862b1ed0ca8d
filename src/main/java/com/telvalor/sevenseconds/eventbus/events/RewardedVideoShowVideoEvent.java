/*
 * Holds no fields or data, so only its type tells it apart.
 */
package com.telvalor.sevenseconds.eventbus.events;

public class RewardedVideoShowVideoEvent{
    public RewardedVideoShowVideoEvent() {}
}
