package com.qualara.pay.api.request;

import com.telbenia.rpc.ProtoRequest;
import com.google.protobuf.nano.MessageNano;

import app.account.AccountMessages;

public abstract class AuthBaseRequest<Req extends MessageNano, Rsp extends MessageNano> extends ProtoRequest<Req, Rsp> {


    public static class GetChargeRequest extends AuthBaseRequest<AccountMessages.PaymentOrderMessage, AccountMessages.ErrorResultMessage> {
        public GetChargeRequest(AccountMessages.PaymentOrderMessage paymentOrderMessage) {
            super(paymentOrderMessage);
        }

        @Override
        public AccountMessages.ErrorResultMessage getRspProxy() {
            return newResponse();
        }

        public AccountMessages.ErrorResultMessage newResponse() {
            return new AccountMessages.ErrorResultMessage();
        }

        @Override
        public String getFuncName() {
            return "GetCharge";
        }
    }

    public AuthBaseRequest(Req req) {
        super(req);
    }

    @Override
    public String getServantName() {
        return "uauth.AuthExtObj";
    }

    @Override
    public boolean shortLinkSupport() {
        return false;
    }

    @Override
    public boolean longLinkSupport() {
        return true;
    }
}
