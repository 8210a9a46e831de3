#!/usr/bin/env python3
"""Unpacks the AARs that Maven copied, puts their classes on the class path (target/classes),
rewrites their resources into a form Debian's aapt (v1) links, runs aapt for R and the resources
apk, and writes Robolectric's test config.

usage: link_resources.py AAR_DIR R_DIR   (run by Maven at generate-sources)
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

BASE = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
TARGET = os.path.join(BASE, "target")
CLASSES = os.path.join(TARGET, "classes")
UNPACKED = os.path.join(TARGET, "aar")
ASSETS = os.path.join(TARGET, "assets")
MANIFEST = os.path.join(BASE, "src", "main", "AndroidManifest.xml")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
MAX_API = 29  # the level of Debian's framework-res.apk

ATTR = re.compile(r'<attr\b[^>]*/>|<attr\b[^>]*>.*?</attr>', re.S)
STYLEABLE = re.compile(r'<declare-styleable\b[^>]*>.*?</declare-styleable>|<declare-styleable\b[^>]*/>', re.S)


def rewrite_styleable(block):
    seen = set()

    def one(match):
        name = re.search(r'name="([^"]+)"', match.group(0)).group(1)
        if name in seen:
            return ""
        seen.add(name)
        return '<attr name="%s"/>' % name if name.startswith("android:") else match.group(0)

    return ATTR.sub(one, block)


def rewrite_values(text, support):
    text = re.sub(r'<!--.*?-->', '', text, flags=re.S)
    text = re.sub(r'<id name="([^"]+)"\s*(/>|>\s*</id>)', r'<item type="id" name="\1"/>', text)
    text = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                  r'<item type="dimen" name="\1" format="fraction">\2</item>', text)
    if support:
        return ATTR.sub("", STYLEABLE.sub("", text))
    return STYLEABLE.sub(lambda m: rewrite_styleable(m.group(0)), text)


def too_new(folder):
    versions = [int(v) for v in re.findall(r'-v(\d+)(?=-|$)', folder)]
    return any(v > MAX_API for v in versions)


def unpack(aar, support):
    """Returns (package, res dir or None) of one AAR, unpacking it once."""
    name = os.path.basename(aar)[:-4]
    out = os.path.join(UNPACKED, name)
    stamp = out + ".done"
    with zipfile.ZipFile(aar) as zf:
        manifest = zf.read("AndroidManifest.xml").decode("utf-8")
        package = re.search(r'package="([^"]+)"', manifest).group(1)
        if not os.path.exists(stamp):
            shutil.rmtree(out, ignore_errors=True)
            for entry in zf.namelist():
                if entry.endswith("/"):
                    continue
                if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                    with zipfile.ZipFile(zf.open(entry)) as jar:
                        for cls in jar.namelist():
                            if not cls.endswith("/") and not cls.startswith("META-INF/MANIFEST"):
                                jar.extract(cls, CLASSES)
                elif entry.startswith("assets/"):
                    zf.extract(entry, TARGET)
                elif entry.startswith("res/"):
                    parts = entry.split("/")
                    if too_new(parts[1]):
                        continue
                    data = zf.read(entry)
                    if entry.endswith(".xml"):
                        text = data.decode("utf-8")
                        if parts[1].startswith("values"):
                            text = rewrite_values(text, support)
                        else:
                            text = text.replace('"@id/', '"@+id/')
                        data = text.encode("utf-8")
                    path = os.path.join(out, entry)
                    os.makedirs(os.path.dirname(path), exist_ok=True)
                    with open(path, "wb") as f:
                        f.write(data)
            open(stamp, "w").close()
    res = os.path.join(out, "res")
    return package, (res if os.path.isdir(res) else None)


def main():
    aar_dir, r_dir = sys.argv[1], sys.argv[2]
    os.makedirs(CLASSES, exist_ok=True)
    aars = sorted(os.path.join(aar_dir, f) for f in os.listdir(aar_dir) if f.endswith(".aar"))
    # material's resources override appcompat's; the support library's go last (left-most wins)
    first = [a for a in aars if os.path.basename(a).startswith("material-")]
    support = [a for a in aars if re.match(r'.*/(appcompat-v7|recyclerview-v7|support-|animated-vector)', a)]
    rest = [a for a in aars if a not in first and a not in support]
    res_dirs, packages = [], []
    for aar in first + rest + support:
        package, res = unpack(aar, aar in support)
        if res:
            res_dirs.append(res)
            if package not in packages:
                packages.append(package)
    assets = os.path.join(BASE, "src", "main", "assets")
    if os.path.isdir(assets):
        shutil.copytree(assets, ASSETS, dirs_exist_ok=True)
    shutil.rmtree(r_dir, ignore_errors=True)
    os.makedirs(r_dir)
    apk = os.path.join(TARGET, "resources.ap_")
    cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors",
           "-M", MANIFEST, "-S", os.path.join(BASE, "src", "main", "res")]
    for res in res_dirs:
        cmd += ["-S", res]
    cmd += ["-A", ASSETS, "-I", FRAMEWORK, "-J", r_dir, "--extra-packages", ":".join(packages), "-F", apk]
    result = subprocess.run(cmd, capture_output=True, text=True)
    errors = "\n".join(l for l in result.stderr.splitlines() if "nothing matches overlay" not in l)
    if errors.strip():
        print(errors, file=sys.stderr)
    if result.returncode != 0:
        sys.exit(result.returncode)
    config = os.path.join(CLASSES, "com", "android", "tools")
    os.makedirs(config, exist_ok=True)
    with open(os.path.join(config, "test_config.properties"), "w") as f:
        f.write("android_merged_manifest=%s\nandroid_resource_apk=%s\nandroid_custom_package=%s\n"
                % (MANIFEST, apk, re.search(r'package="([^"]+)"', open(MANIFEST).read()).group(1)))


if __name__ == "__main__":
    main()
