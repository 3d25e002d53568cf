package com.bravero.lqjs.net.model;

/**
 * Declaration order fixes ordinal() and compareTo. Appending new constants keeps the existing
 * ordinals.
 */
public enum FriendRecommendation$FriendRecommendationType
{
    SINA,
    
    WEIXIN,
    
    MOBILE;
}
