package com.caltedor.xunta.stubs;

import dalvik.system.DexFile;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.Enumeration;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** Stand-in for the phone's dex: ARouter scans the APK's dex files for its generated route classes; on the JVM, list target/classes instead. */
@Implements(DexFile.class)
public class ShadowDexFile {
  @Implementation
  protected Enumeration<String> entries() throws IOException {
    Path root = Paths.get("target/classes");
    try (Stream<Path> files = Files.walk(root)) {
      return Collections.enumeration(files.map(p -> root.relativize(p).toString())
          .filter(n -> n.endsWith(".class"))
          .map(n -> n.substring(0, n.length() - 6).replace('/', '.'))
          .collect(Collectors.toList()));
    }
  }
}
