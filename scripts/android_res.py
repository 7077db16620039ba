#!/usr/bin/env python3
"""Does the Android build steps that Maven has no plugin for, with Debian's aapt2.

Run by exec-maven-plugin in generate-sources, after copy-dependencies put the AARs in
target/aars. Usage: android_res.py BASEDIR ANDROID_ALL_JAR
  1. unzips each AAR's classes.jar and libs/*.jar into target/classes;
  2. compiles each AAR's res/ and the app's src/main/res, links them (libraries first, the app
     last, as overlays) into target/stl-resources.apk and writes the app's R.java;
  3. writes an R.java per library package, with the library's symbols and the final ids;
  4. points Robolectric at the apk and the manifest (com/android/tools/test_config.properties).
aapt2 here is Android 10's: material's <macro>s are inlined, and a stub "android" package
declares the newer framework symbols (lStar, system_* colours) with their SDK-35 ids.
"""
import os, re, shutil, subprocess, sys, zipfile

FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
PACKAGE = "com.welrevia.stl"


def run(*cmd):
    if subprocess.run(cmd).returncode != 0:
        sys.exit(f"failed: {' '.join(cmd[:2])} (see aapt2's message above)")


def newer(target, *sources):
    return not os.path.exists(target) or any(os.path.getmtime(s) > os.path.getmtime(target) for s in sources)


def unpack_classes(aar, classes):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with zipfile.ZipFile(z.open(name)) as jar:
                    for entry in jar.namelist():
                        # Kotlin finds top-level functions through META-INF/*.kotlin_module.
                        if entry.endswith((".class", ".kotlin_module")) and not entry.startswith("META-INF/versions/"):
                            jar.extract(entry, classes)


def xml_files(res):
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith(".xml"):
                yield os.path.join(root, f)


def inline_macros(res):
    macros = {}
    for path in xml_files(res):
        text = open(path, encoding="utf-8").read()
        for name, value in re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', text):
            macros[name] = value
    if not macros:
        return
    for path in xml_files(res):
        text = open(path, encoding="utf-8").read()
        new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", text)
        new = re.sub(r"@macro/([A-Za-z0-9_.]+)", lambda m: macros[m.group(1)], new)
        if new != text:
            open(path, "w", encoding="utf-8").write(new)


def android_stub(work, android_all):
    """A tiny apk of package "android" with the framework symbols newer than API 29."""
    apk = os.path.join(work, "android-stub.apk")
    if os.path.exists(apk):
        return apk
    out = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$attr", "android.R$color"],
                         check=True, capture_output=True, text=True).stdout
    entries = []
    kind = None
    for line in out.splitlines():
        m = re.match(r".*class android\.R\$(\w+)", line)
        if m:
            kind = m.group(1)
        m = re.match(r"\s*public static final int (\w+) = (-?\d+);", line)
        if m and ((kind == "attr" and m.group(1) == "lStar") or (kind == "color" and m.group(1).startswith("system_"))):
            entries.append((kind, m.group(1), int(m.group(2))))
    values = ['<?xml version="1.0" encoding="utf-8"?>\n<resources>']
    for kind, name, ident in entries:
        values.append(f'  <attr name="{name}" format="float"/>' if kind == "attr" else f'  <color name="{name}">#ff000000</color>')
        values.append(f'  <public type="{kind}" name="{name}" id="0x{ident:08x}"/>')
    values.append("</resources>\n")
    res = os.path.join(work, "android-stub", "res", "values")
    os.makedirs(res, exist_ok=True)
    open(os.path.join(res, "values.xml"), "w").write("\n".join(values))
    manifest = os.path.join(work, "android-stub", "AndroidManifest.xml")
    open(manifest, "w").write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
    flat = os.path.join(work, "android-stub.zip")
    run("aapt2", "compile", "--dir", os.path.dirname(res), "-o", flat)
    run("aapt2", "link", "-x", "-o", apk, "--manifest", manifest, "-I", FRAMEWORK, flat)
    return apk


def parse_r_txt(path):
    symbols = []
    for line in open(path, encoding="utf-8"):
        parts = line.split()
        if len(parts) >= 4:
            symbols.append((parts[0], parts[1], parts[2]))
    return symbols


def write_library_r(package, lib_symbols, final, gen):
    lines = [f"package {package};", "", "public final class R {"]
    by_type = {}
    for kind, type_, name in lib_symbols:
        by_type.setdefault(type_, []).append((kind, name))
    for type_, names in sorted(by_type.items()):
        lines.append(f"  public static final class {type_} {{")
        for kind, name in names:
            value = final.get((type_, name))
            if value is not None:
                lines.append(f"    public static {kind} {name} = {value};")
        lines.append("  }")
    lines.append("}")
    folder = os.path.join(gen, *package.split("."))
    os.makedirs(folder, exist_ok=True)
    open(os.path.join(folder, "R.java"), "w").write("\n".join(lines) + "\n")


def main():
    base, android_all = sys.argv[1], sys.argv[2]
    target = os.path.join(base, "target")
    aars = os.path.join(target, "aars")
    work = os.path.join(target, "android")
    classes = os.path.join(target, "classes")
    gen = os.path.join(target, "generated-sources", "r")
    os.makedirs(work, exist_ok=True)
    os.makedirs(classes, exist_ok=True)

    overlays, libraries = [], []
    for aar_name in sorted(os.listdir(aars)):
        if not aar_name.endswith(".aar"):
            continue
        aar = os.path.join(aars, aar_name)
        lib = os.path.join(work, aar_name[:-4])
        stamp = lib + ".done"
        if newer(stamp, aar):
            shutil.rmtree(lib, ignore_errors=True)
            unpack_classes(aar, classes)
            with zipfile.ZipFile(aar) as z:
                for name in z.namelist():
                    if name.startswith("res/") or name in ("R.txt", "AndroidManifest.xml"):
                        z.extract(name, lib)
            if os.path.isdir(os.path.join(lib, "res")):
                inline_macros(os.path.join(lib, "res"))
                run("aapt2", "compile", "--dir", os.path.join(lib, "res"), "-o", lib + ".zip")
            open(stamp, "w").close()
        if os.path.exists(lib + ".zip"):
            overlays.append(lib + ".zip")
        r_txt = os.path.join(lib, "R.txt")
        manifest = os.path.join(lib, "AndroidManifest.xml")
        if os.path.exists(r_txt) and os.path.getsize(r_txt) and os.path.exists(manifest):
            package = re.search(r'package="([^"]+)"', open(manifest, encoding="utf-8").read()).group(1)
            libraries.append((package, r_txt))

    stub = android_stub(work, android_all)
    app_res = os.path.join(base, "src", "main", "res")
    app_zip = os.path.join(work, "app.zip")
    if os.path.exists(app_zip):
        os.remove(app_zip)
    run("aapt2", "compile", "--dir", app_res, "-o", app_zip)
    apk = os.path.join(target, "stl-resources.apk")
    r_txt = os.path.join(work, "R.txt")
    shutil.rmtree(gen, ignore_errors=True)
    os.makedirs(gen)
    cmd = ["aapt2", "link", "-o", apk, "--manifest", os.path.join(base, "src", "main", "AndroidManifest.xml"),
           "-I", FRAMEWORK, "-I", stub, "--auto-add-overlay", "--min-sdk-version", "24",
           "--target-sdk-version", "34", "--custom-package", PACKAGE, "--java", gen,
           "--output-text-symbols", r_txt]
    assets = os.path.join(base, "src", "main", "assets")
    if os.path.isdir(assets):
        cmd += ["-A", assets]
    for overlay in overlays + [app_zip]:
        cmd += ["-R", overlay]
    run(*cmd)

    # aapt2's javadoc is most of R.java: strip it.
    r_java = os.path.join(gen, *PACKAGE.split("."), "R.java")
    text = open(r_java, encoding="utf-8").read()
    open(r_java, "w", encoding="utf-8").write(re.sub(r"\s*/\*\*.*?\*/", "", text, flags=re.S))

    final = {}
    for line in open(r_txt, encoding="utf-8"):
        parts = line.split(None, 3)
        if len(parts) == 4:
            final[(parts[1], parts[2])] = parts[3].strip()
    done = {PACKAGE}
    for package, lib_r in libraries:
        if package not in done:
            done.add(package)
            write_library_r(package, parse_r_txt(lib_r), final, gen)

    config = os.path.join(target, "test-classes", "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={os.path.join(base, 'src', 'main', 'AndroidManifest.xml')}\n")
        f.write(f"android_resource_apk={apk}\n")
        f.write(f"android_custom_package={PACKAGE}\n")


if __name__ == "__main__":
    main()
