// Stand-in for Fabric Loader: marks a class as one side's only.
package net.fabricmc.api;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.CLASS)
public @interface Environment {
    EnvType value();
}
