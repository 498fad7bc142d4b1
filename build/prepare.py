#!/usr/bin/env python3
"""Build step run by Maven in generate-sources (see pom.xml).

1. Unpacks the classes of every AAR that maven-dependency-plugin copied to target/aars into target/classes
   (androidx.test's into target/test-classes), since Maven puts no AAR on a class path.
2. Copies each AAR's res aside with the three fixes Debian's aapt (v1) needs, and runs aapt once over the app's
   res and every library's res: R.java for the app, for the packages the code imports R from, and for each
   library package; the compiled resources go to target/resources.ap_.
3. Fills target/app-src with the sources that compile today: src/main/java and stubs/java, less the files named in
   build/left-out.txt, plus the generated R classes. Both compilers read that folder.
4. Writes Robolectric's test_config.properties (manifest, resources apk, package).
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(ROOT, "target")
AARS = os.path.join(TARGET, "aars")
AAR_RES = os.path.join(TARGET, "aar-res")
GEN = os.path.join(TARGET, "generated-r")
APP_SRC = os.path.join(TARGET, "app-src")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
APK = os.path.join(TARGET, "resources.ap_")
LEFT_OUT = os.path.join(ROOT, "build", "left-out.txt")
SOURCE_ROOTS = [os.path.join(ROOT, "src", "main", "java"), os.path.join(ROOT, "stubs", "java")]
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
# Packages whose code imports R (or uses it unqualified) as the app's own R, besides the manifest's package.
APP_R_PACKAGES = ["app", "app.comic.reader", "app.ui.view", "com.kwad.sdk", "com.melvitix.tools",
                  "cn.zalretro.adsuyi.adapter.admobile"]
TEST_AARS = ("monitor-", "espresso-idling-resource-")


def unpack_classes(aar, out):
    with zipfile.ZipFile(aar) as z:
        for name in z.namelist():
            if name == "classes.jar" or (name.startswith("libs/") and name.endswith(".jar")):
                with z.open(name) as jar_file, zipfile.ZipFile(jar_file) as jar:
                    for entry in jar.namelist():
                        if entry.endswith("/") or (entry.startswith("META-INF/") and not entry.endswith(".kotlin_module")):
                            continue
                        dest = os.path.join(out, entry)
                        os.makedirs(os.path.dirname(dest), exist_ok=True)
                        with open(dest, "wb") as f:
                            f.write(jar.read(entry))


def copy_res(aar, out):
    """Copies the AAR's res/ to out with aapt v1's three fixes; returns the AAR's package or None."""
    with zipfile.ZipFile(aar) as z:
        names = [n for n in z.namelist() if n.startswith("res/") and not n.endswith("/")]
        if not names:
            return None
        package = re.search(rb'package="([^"]+)"', z.read("AndroidManifest.xml")).group(1).decode()
        for name in names:
            data = z.read(name)
            if name.endswith(".xml"):
                text = data.decode("utf-8")
                if name.startswith("res/values"):
                    text = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', text)
                    text = re.sub(r'(<attr)\s+format="[^"]*"(\s+name="android:[^"]+")', r"\1\2", text)
                    text = re.sub(r'(<attr\s+name="android:[^"]+")\s+format="[^"]*"', r"\1", text)
                elif name.startswith("res/layout"):
                    text = text.replace('"@id/', '"@+id/')
                data = text.encode("utf-8")
            dest = os.path.join(out, name)
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            with open(dest, "wb") as f:
                f.write(data)
        return package


def newest(paths):
    stamp = 0
    for path in paths:
        if os.path.isfile(path):
            stamp = max(stamp, os.path.getmtime(path))
        for top, _, files in os.walk(path):
            for name in files:
                stamp = max(stamp, os.path.getmtime(os.path.join(top, name)))
    return stamp


def resources(aars):
    inputs = [MANIFEST, RES, ASSETS, AARS, __file__, os.path.join(ROOT, "pom.xml")]
    if os.path.exists(APK) and os.path.getmtime(APK) > newest(inputs):
        return
    for path in (AAR_RES, GEN):
        shutil.rmtree(path, ignore_errors=True)
    classes = os.path.join(TARGET, "classes")
    test_classes = os.path.join(TARGET, "test-classes")
    packages = []
    res_dirs = []
    for aar in aars:
        base = os.path.basename(aar)
        unpack_classes(aar, test_classes if base.startswith(TEST_AARS) else classes)
        out = os.path.join(AAR_RES, base[:-4])
        package = copy_res(aar, out)
        if package and not base.startswith(TEST_AARS):
            packages.append(package)
            res_dirs += ["-S", os.path.join(out, "res")]
    os.makedirs(GEN, exist_ok=True)
    command = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", MANIFEST,
               "-S", RES] + res_dirs + ["-I", FRAMEWORK, "-J", GEN, "-F", APK,
                                        "--extra-packages", ":".join(APP_R_PACKAGES + packages)]
    if os.path.isdir(ASSETS):
        command += ["-A", ASSETS]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode != 0:
        sys.stderr.write(result.stdout + result.stderr)
        if os.path.exists(APK):
            os.remove(APK)
        sys.exit("aapt failed")


def left_out():
    with open(LEFT_OUT, encoding="utf-8") as f:
        return {line.strip() for line in f if line.strip() and not line.startswith("#")}


def sync_sources():
    skip = left_out()
    wanted = {}
    for top_dir in SOURCE_ROOTS + [GEN]:
        for top, _, files in os.walk(top_dir):
            for name in files:
                path = os.path.join(top, name)
                if os.path.relpath(path, ROOT) not in skip:
                    wanted[os.path.relpath(path, top_dir)] = path
    for top, _, files in os.walk(APP_SRC):
        for name in files:
            path = os.path.join(top, name)
            if os.path.relpath(path, APP_SRC) not in wanted:
                os.remove(path)
    for rel, path in wanted.items():
        dest = os.path.join(APP_SRC, rel)
        if not os.path.exists(dest) or os.path.getmtime(dest) != os.path.getmtime(path):
            os.makedirs(os.path.dirname(dest), exist_ok=True)
            shutil.copy2(path, dest)


def robolectric_config():
    folder = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(folder, exist_ok=True)
    with open(os.path.join(folder, "test_config.properties"), "w") as f:
        f.write(f"android_merged_manifest={MANIFEST}\nandroid_resource_apk={APK}\n"
                f"android_custom_package=com.quadevik.comic\n")


def main():
    aars = sorted(os.path.join(AARS, n) for n in os.listdir(AARS) if n.endswith(".aar"))
    resources(aars)
    sync_sources()
    robolectric_config()


if __name__ == "__main__":
    main()
