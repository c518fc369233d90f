// Stand-in for the UC game SDK: thrown when a call is made before the SDK was initialised.
package cn.uc.gamesdk.exception;

public class AliNotInitException extends Exception {
}
