/*
 * On each emit call, formats the stored text with a new StringFormatter and resolves the given
 * resolver with the result.
 */
package pipeline;

import async.Source;
import app.promise.Resolver;

class StringSource implements Source<String> {
    private String text;

    StringSource(String text) {
        this.text = text;
    }

    @Override
    public void emit(Resolver<String> resolver) {
        StringFormatter formatter = new StringFormatter();
        resolver.resolve(formatter.format(text));
    }
}
