/*
 * A holder whose three public fields Gson serializes into the login JSON for script.
 */
package com.zalneto;

class LoginJsonResult {
    public String uid;
    public String token;
    public String channel;
}
