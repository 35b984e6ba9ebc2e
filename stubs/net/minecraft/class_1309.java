package net.minecraft;

/** Stand-in for Minecraft's LivingEntity: what each hand holds. */
public class class_1309 extends class_1297 {
    public class_1799 mainHandStack = class_1799.field_8037;
    public class_1799 offHandStack = class_1799.field_8037;

    public class_1799 method_6047() { return mainHandStack; }

    public class_1799 method_6079() { return offHandStack; }
}
