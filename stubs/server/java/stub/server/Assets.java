// Stand-in for the app's backend server (not available here): images, material archives, uploads and its web pages.
package stub.server;

import static stub.server.Http.fail;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.awt.image.DataBufferInt;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;
import javax.imageio.ImageIO;
import stub.server.Http.Raw;
import stub.server.Http.Upload;
import stub.server.Store.Agreement;
import stub.server.Store.Material;

final class Assets {
    private static final Map<String, byte[]> PNGS = new ConcurrentHashMap<>();

    private Assets() {
    }

    static void register(StubServer s, Store st) {
        s.get("/img/*", false, r -> {
            String file = URLDecoder.decode(r.path.substring("/img/".length()), StandardCharsets.UTF_8);
            if (!file.endsWith(".png")) throw new Http.ApiError(404, "图片不存在", 404);
            return new Raw(200, "image/png", PNGS.computeIfAbsent(file.substring(0, file.length() - 4), Assets::png));
        });
        s.get("/files/*", false, r -> {
            String file = r.path.substring("/files/".length());
            Material m = st.seed.materials.stream().filter(x -> x.type == 0 && file.equals(x.id + ".zip")).findFirst()
                    .orElseThrow(() -> new Http.ApiError(404, "文件不存在", 404));
            return new Raw(200, "application/zip", zip(m));
        });
        s.get("/uploads/*", false, r -> {
            Upload u = st.uploads.get(r.path.substring("/uploads/".length()));
            if (u == null) throw new Http.ApiError(404, "文件不存在", 404);
            return new Raw(200, u.type(), u.data());
        });

        s.get("/home/index/agreement", false, r -> {
            Agreement a = r.s("id").isEmpty()
                    ? st.seed.agreements.stream().filter(x -> x.title.contains("隐私")).findFirst().orElseThrow(() -> fail(404, "协议不存在"))
                    : st.agreement(r.i("id", 0));
            return Raw.html(a.title, a.content);
        });
        s.get("/home/index/download", false, r ->
                Raw.html("版本 " + st.seed.version.version, "<p>" + st.seed.version.content + "</p>"));
    }

    /** A small PNG of one solid colour, the colour chosen by the name. */
    static byte[] png(String name) {
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xffff) / 65536f, 0.6f, 0.85f);
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        Arrays.fill(((DataBufferInt) image.getRaster().getDataBuffer()).getData(), rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** The archive of a downloadable material: a text file describing it. */
    private static byte[] zip(Material m) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry(m.name + ".txt"));
            zip.write((m.name + "\n" + (m.desc == null ? "" : m.desc) + "\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return out.toByteArray();
    }
}
