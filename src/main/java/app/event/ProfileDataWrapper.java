/*
 * Holds an API name together with its JSON payload in final fields, and toString prints both for
 * logging.
 */
package app.event;

import org.json.JSONObject;

public final class ProfileDataWrapper {
    public final String apiName;
    public final JSONObject payload;

    public ProfileDataWrapper(String apiName, JSONObject payload) {
        this.apiName = apiName;
        this.payload = payload;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ProfileDataWrapper{apiName='");
        sb.append(this.apiName);
        sb.append('\'');
        // The printed label is jsonObject although the field is named payload, so logs show that
        // label.
        sb.append(", jsonObject=");
        sb.append(this.payload);
        sb.append('}');
        return sb.toString();
    }
}
