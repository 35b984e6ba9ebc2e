package com.example.idealviewmodel.config;

/**
 * Position, rotation (degrees) and scale applied to the held item or hand. A new one is the
 * identity.
 */
public class Transform {
    public float posX, posY, posZ;
    public float rotX, rotY, rotZ;
    public float scaleX = 1.0f, scaleY = 1.0f, scaleZ = 1.0f;
}
