/*
 * Checked exception that carries only a message string.
 */
package cn.melnemex.common.exception;

public class AuthException extends Exception{
    public AuthException(String msg){
        super(msg);
    }
}
