/*
 * Abstract base for template adapters that adds nothing to TemplateAdapter.
 */
package com.telbenia.telbenia.service.room.template;

public abstract class BaseTemplateAdapter implements TemplateAdapter {
}
