#!/usr/bin/env python3
"""Android side of the Maven build, run in generate-sources (see pom.xml).

1. Stages the parts listed in build/parts.txt (folders or files under src/main/java) as
   target/parts-src, leaving out the first commit's R classes, which aapt generates anew.
2. Unpacks the AARs that Maven copied to target/android/aar: the classes of their classes.jar
   (and libs/*.jar) go to target/classes, on the compile and test class path; their res folders
   feed aapt.
3. Writes target/android/res-public/values/public.xml from the numbers in the first commit's
   R files, for every name that src/main/res defines, so that those numbers stay.
4. Runs aapt: R.java for the app, every package that code imports R from and every library,
   and the resource APK that Robolectric loads (target/android/resources.ap_).
5. Writes com/android/tools/test_config.properties, which tells Robolectric where they are.
"""
import os
import re
import shutil
import subprocess
import sys
import zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
SRC = os.path.join(ROOT, "src", "main", "java")
RES = os.path.join(ROOT, "src", "main", "res")
ASSETS = os.path.join(ROOT, "src", "main", "assets")
MANIFEST = os.path.join(ROOT, "src", "main", "AndroidManifest.xml")
TARGET = os.path.join(ROOT, "target")
OUT = os.path.join(TARGET, "android")
PARTS = os.path.join(TARGET, "parts-src")
GEN_R = os.path.join(TARGET, "generated-sources", "r")
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
R_FILE = re.compile(r"^R(\$[A-Za-z]+)?\.java$")


def stage_parts():
    """Links each listed file into target/parts-src under its package path."""
    if os.path.isdir(PARTS):
        shutil.rmtree(PARTS)
    with open(os.path.join(ROOT, "build", "parts.txt"), encoding="utf-8") as f:
        parts = [line.split("#")[0].strip() for line in f]
    for part in filter(None, parts):
        path = os.path.join(SRC, part)
        if os.path.isfile(path):
            files = [path]
        elif os.path.isdir(path):
            files = [os.path.join(d, n) for d, _, names in os.walk(path) for n in names]
        else:
            sys.exit("build/parts.txt: no such part " + part)
        for file in files:
            if R_FILE.match(os.path.basename(file)) or not file.endswith((".java", ".kt")):
                continue
            link = os.path.join(PARTS, os.path.relpath(file, SRC))
            os.makedirs(os.path.dirname(link), exist_ok=True)
            if not os.path.lexists(link):
                os.symlink(file, link)


def unpack_aars():
    """Returns [(package, res dir)] of the AARs and unpacks their classes into target/classes."""
    aar_dir = os.path.join(OUT, "aar")
    classes_dir = os.path.join(TARGET, "classes")
    libs = []
    for name in sorted(os.listdir(aar_dir)) if os.path.isdir(aar_dir) else []:
        if not name.endswith(".aar"):
            continue
        unpacked = os.path.join(OUT, "unpacked", name[:-4])
        with zipfile.ZipFile(os.path.join(aar_dir, name)) as aar:
            jars = [n for n in aar.namelist() if n == "classes.jar" or
                    (n.startswith("libs/") and n.endswith(".jar"))]
            for jar in jars:
                with zipfile.ZipFile(aar.open(jar)) as classes:
                    for entry in classes.infolist():
                        if entry.filename.endswith(".class") and not \
                                os.path.exists(os.path.join(classes_dir, entry.filename)):
                            classes.extract(entry, classes_dir)
            if os.path.isdir(unpacked):
                shutil.rmtree(unpacked)
            members = [n for n in aar.namelist() if n.startswith("res/") or n == "AndroidManifest.xml"]
            aar.extractall(unpacked, members)
        normalize_values(os.path.join(unpacked, "res"))
        package = re.search(r'package="([^"]+)"',
                            open(os.path.join(unpacked, "AndroidManifest.xml"), encoding="utf-8").read())
        res = os.path.join(unpacked, "res")
        libs.append((package.group(1), res if os.path.isdir(res) else None))
    return libs


def normalize_values(res):
    """Rewrites what Debian's aapt (Android 10) does not read in library values: the short <id>
    tag, a format given again for a framework attribute, and an id named before its @+id."""
    for d, _, names in os.walk(res):
        values = os.path.basename(d).startswith("values")
        for n in names:
            path = os.path.join(d, n)
            if not n.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            if not values:
                fixed = text.replace('"@id/', '"@+id/')
                if fixed != text:
                    open(path, "w", encoding="utf-8").write(fixed)
                continue
            fixed = re.sub(r"<id (name=\"[^\"]+\")\s*/>", r'<item type="id" \1/>', text)
            fixed = re.sub(r'<attr format="[^"]+" (name="android:[^"]+")', r"<attr \1", fixed)
            fixed = re.sub(r'<attr (name="android:[^"]+") format="[^"]+"', r"<attr \1", fixed)
            if fixed != text:
                open(path, "w", encoding="utf-8").write(fixed)


def first_commit_numbers():
    """{type: {name: number}} from the first commit's R classes in src/main/java."""
    numbers = {}
    # A field with its value, or a value given in a static block.
    field = re.compile(r"^\s*(?:public static final int\s+)?(\w+)\s*=\s*(-?\d+|0x[0-9a-fA-F]+)\s*;")
    for d, _, names in os.walk(SRC):
        for n in names:
            m = R_FILE.match(n)
            if not m:
                continue
            kind = m.group(1)[1:] if m.group(1) else None
            for line in open(os.path.join(d, n), encoding="utf-8"):
                c = re.search(r"class (\w+) \{", line)
                if kind is None and c and c.group(1) != "R":
                    current = c.group(1)
                f = field.search(line)
                if f:
                    numbers.setdefault(kind or current, {})[f.group(1)] = int(f.group(2), 0)
    return numbers


def defined_names():
    """{type: set(name)} of the resources that src/main/res defines."""
    defined = {}
    value_tag = re.compile(r'<(string|color|dimen|plurals|string-array|integer-array|array|style|bool|'
                           r'integer|declare-styleable|attr|drawable|item)\b([^>]*)>')
    for d, _, names in os.walk(RES):
        folder = os.path.basename(d).split("-")[0]
        for n in names:
            path = os.path.join(d, n)
            text = open(path, encoding="utf-8", errors="replace").read() if n.endswith(".xml") else ""
            if folder == "values":
                for tag, attrs in value_tag.findall(text):
                    name = re.search(r'name="([^"]+)"', attrs)
                    kind = re.search(r'type="([^"]+)"', attrs)
                    if tag == "item" and kind:
                        tag = kind.group(1)
                    elif tag == "item":
                        continue
                    tag = {"string-array": "array", "integer-array": "array",
                           "declare-styleable": "styleable"}.get(tag, tag)
                    if name:
                        defined.setdefault(tag, set()).add(name.group(1))
            elif folder:
                defined.setdefault(folder, set()).add(n.split(".")[0])
            for ident in re.findall(r'@\+?id/(\w+)', text):
                defined.setdefault("id", set()).add(ident)
    return defined


def write_public():
    numbers = first_commit_numbers()
    defined = defined_names()
    lines = []
    for kind in sorted(numbers):
        for name, number in sorted(numbers[kind].items(), key=lambda item: item[1]):
            if name in defined.get(kind, ()):
                lines.append('    <public type="%s" name="%s" id="0x%08x" />' % (kind, name, number))
                if kind == "id":
                    # aapt reads public.xml before the layouts that hold the @+id.
                    lines.append('    <item type="id" name="%s" />' % name)
    values = os.path.join(OUT, "res-public", "values")
    os.makedirs(values, exist_ok=True)
    with open(os.path.join(values, "public.xml"), "w", encoding="utf-8") as f:
        f.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n%s\n</resources>\n" % "\n".join(lines))


def code_r_packages():
    """Packages whose R the code names: imported, or used unqualified in a file of that package."""
    packages = set()
    for d, _, names in os.walk(PARTS):
        for n in names:
            text = open(os.path.join(d, n), encoding="utf-8").read()
            imported = re.findall(r"^import ([\w.]+)\.R(?:\.\w+)?;?\s*$", text, re.M)
            packages.update(imported)
            own = re.search(r"^package ([\w.]+)", text, re.M)
            if own and not imported and re.search(r"(?<![\w.])R\.\w+\.\w+", text):
                packages.add(own.group(1))
    return packages


def run_aapt(libs):
    if os.path.isdir(GEN_R):
        shutil.rmtree(GEN_R)
    os.makedirs(GEN_R)
    app = re.search(r'package="([^"]+)"', open(MANIFEST, encoding="utf-8").read()).group(1)
    extra = sorted((code_r_packages() | {p for p, _ in libs}) - {app})
    command = ["aapt", "package", "-f", "--auto-add-overlay", "--no-version-vectors",
               "-M", MANIFEST, "-I", FRAMEWORK, "-J", GEN_R,
               "-F", os.path.join(OUT, "resources.ap_"),
               "-S", RES, "-S", os.path.join(OUT, "res-public", "")[:-1]]
    for _, res in libs:
        if res:
            command += ["-S", res]
    if os.path.isdir(ASSETS):
        command += ["-A", ASSETS]
    result = subprocess.run(command, capture_output=True, text=True)
    if result.returncode:
        sys.stderr.write(result.stdout + result.stderr)
        sys.exit("aapt failed")
    # This aapt writes one R.java into the -J folder itself; every package gets a copy of it.
    generated = os.path.join(GEN_R, "R.java")
    text = open(generated, encoding="utf-8").read()
    os.remove(generated)
    for package in [app] + extra:
        folder = os.path.join(GEN_R, *package.split("."))
        os.makedirs(folder, exist_ok=True)
        with open(os.path.join(folder, "R.java"), "w", encoding="utf-8") as f:
            f.write(re.sub(r"^package [\w.]+;", "package %s;" % package, text, count=1, flags=re.M))
    tools = os.path.join(TARGET, "test-classes", "com", "android", "tools")
    os.makedirs(tools, exist_ok=True)
    with open(os.path.join(tools, "test_config.properties"), "w", encoding="utf-8") as f:
        f.write("android_merged_manifest=%s\n" % MANIFEST)
        f.write("android_merged_assets=%s\n" % ASSETS)
        f.write("android_resource_apk=%s\n" % os.path.join(OUT, "resources.ap_"))
        f.write("android_custom_package=%s\n" % app)


def main():
    os.makedirs(OUT, exist_ok=True)
    stage_parts()
    libs = unpack_aars()
    write_public()
    run_aapt(libs)


if __name__ == "__main__":
    main()
