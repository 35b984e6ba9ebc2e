package com.example.idealviewmodel.config;

/** Per-item settings for one hand: the arm's transform and the swing/equip freezes. */
public class HandSettings {
    public Transform transform = new Transform();
    public boolean freezeSwing;
    public boolean freezeEquip;
}
