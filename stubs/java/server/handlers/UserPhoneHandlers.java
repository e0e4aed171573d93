// Replacement server: stands in for the app's backend (see server.ReplacementServer).
package server.handlers;

import app.room.ImageProtos;
import server.Call;
import server.Handler;
import server.HandlerGroup;
import server.HandlerRegistry;

/**
 * user.UserExtObj GetPhoneUsed, the bind-phone dialogs' first check: whether an account holds the
 * number (country code and number as typed).
 */
public class UserPhoneHandlers implements HandlerGroup {
    static int country(String code) {
        String digits = code == null ? "" : code.replaceAll("[^0-9]", "");
        return digits.isEmpty() ? 0 : Integer.parseInt(digits);
    }

    @Override
    public void register(HandlerRegistry registry) {
        registry.on("user.UserExtObj", "GetPhoneUsed", ImageProtos.GetPhoneUsedReq.class, new Handler<ImageProtos.GetPhoneUsedReq>() {
            @Override
            public ImageProtos.GetPhoneUsedRsp handle(Call call, ImageProtos.GetPhoneUsedReq req) {
                ImageProtos.GetPhoneUsedRsp rsp = new ImageProtos.GetPhoneUsedRsp();
                rsp.isUsed = call.accounts().byPhone(country(req.countryCode), req.phoneNo) != null;
                return rsp;
            }
        });
    }
}
