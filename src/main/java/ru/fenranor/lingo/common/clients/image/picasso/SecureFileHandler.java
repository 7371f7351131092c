/*
 * Picasso request handler for secure_file URIs. It maps the URI path through Utils.getSecureName,
 * opens that file, reads past a header as long as the marker string, and hands the rest of the
 * stream to Picasso as a disk load.
 */
package ru.fenranor.lingo.common.clients.image.picasso;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Request;
import com.squareup.picasso.RequestHandler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import ru.fenranor.lingo.Utils;

public class SecureFileHandler extends RequestHandler {

    @Override
    public boolean canHandleRequest(Request data) {
        // A URI without a scheme gives "null:", which never matches, so such requests fall through
        // to other handlers.
        String scheme = data.uri.getScheme() + ":";
        return "secure_file:".equals(scheme);
    }

    @Override
    public Result load(Request data, int i) throws IOException {
        File file = new File(Utils.getSecureName(data.uri.getPath()));
        FileInputStream is = new FileInputStream(file);
        // skip the file header before handing the stream over
        byte[] header = new byte["--secure_header--".length()];
        is.read(header, 0, header.length);
        return new Result(is, Picasso.LoadedFrom.DISK);
    }
}
