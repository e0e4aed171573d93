package com.dalvenix.core.request;

import com.dalvenix.core.converter.Converter;
import com.dalvenix.core.exception.CoreException;

/**
 * Decodes raw results with the converter that initResponseParser makes (once); accepts every
 * response unless validateResponse is overridden.
 */
public abstract class AbstractRequest<Params, Wrapper, Rsp> implements Request<Params, Wrapper, Rsp> {
    private Converter<Wrapper, Rsp> responseParser;

    protected abstract Converter<Wrapper, Rsp> initResponseParser();

    @Override
    public Rsp decodeResponse(Wrapper wrapper) throws CoreException {
        if (responseParser == null) {
            responseParser = initResponseParser();
        }
        return responseParser.convert(wrapper);
    }

    @Override
    public void validateResponse(Rsp response) throws CoreException {
    }
}
