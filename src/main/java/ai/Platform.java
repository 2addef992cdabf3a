/*
 * Nine fixed platform constants whose ordinals follow declaration order, with Android first and
 * Other last.
 */
package ai;

public enum Platform { Android, IOS, WebBrowser, System, PC, MAC, Linux, UNIX, Other }
