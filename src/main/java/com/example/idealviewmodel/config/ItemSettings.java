package com.example.idealviewmodel.config;

/** Per-item settings for one hand: the held item's own transform. */
public class ItemSettings {
    public Transform transform = new Transform();
}
