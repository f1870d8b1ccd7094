// Stand-in of Fabric Loader, written from Strata's callers: the side.
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }
