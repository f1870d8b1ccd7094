// Stand-in of Fabric Loader, written from Strata's callers: marks a class as of one side only.
package net.fabricmc.api;

public @interface Environment {
    EnvType value();
}
