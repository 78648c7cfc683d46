/*
 * Plain holder for a ReturnBody, a deadline and a scope string, each exposed through a getter and
 * setter with no validation.
 */
package com.qiniu.common;

public class Body {

    private static final String TAG = "Body";
    private ReturnBody returnBody;
    private Long deadline; //期限
    private String scope;


    public ReturnBody getReturnBody() {
        return returnBody;
    }

    public void setReturnBody(ReturnBody returnBody) {
        this.returnBody = returnBody;
    }

    /**
     * Returns a boxed Long, so the result is null until a deadline is set.
     */
    public Long getDeadline() {
        return deadline;
    }

    public void setDeadline(Long deadline) {
        this.deadline = deadline;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }
}
