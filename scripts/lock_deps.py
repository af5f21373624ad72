#!/usr/bin/env python3
"""Flatten the dependency graph of the top-level dependencies (deps/dependencies.txt, with deps/managed.txt and the
exclusions of deps/exclusions.txt on each) into an explicit, transitive-free list in pom.xml. The roots pom that Maven
resolves is written to target/lock/pom.xml from those lists.

Why: androidx / Koin publish Gradle-first POMs. Under Maven they
  * pin same-group siblings with exact ranges ([2.9.0-beta01]) that conflict,
  * refer to AAR-only "-android" artifacts with no <type> (so Maven looks for a .jar),
  * drag in JetBrains Compose Multiplatform / skiko desktop jars (Gradle would
    redirect those to androidx via module metadata).
So we resolve like Gradle does (highest version of each group:artifact wins),
fix the type, drop the multiplatform redirects, and write every artifact
as a direct dependency with <exclusions>*:*</exclusions>.

Run it (dev-time only, needs network once):  python3 scripts/lock_deps.py
"""
import os, re, subprocess, sys, tempfile, zipfile

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
DEPS = os.path.join(ROOT, "deps")
ROOTS_POM = os.path.join(ROOT, "target", "lock", "pom.xml")
APP_POM = os.path.join(ROOT, "pom.xml")
M2 = os.path.expanduser("~/.m2/repository")
DROP_GROUP_PREFIXES = ("org.jetbrains.compose", "org.jetbrains.androidx", "org.jetbrains.skiko")
KEEP_GROUPS = ("org.jetbrains.androidx.core",)  # core-bundle-android: the only home of androidx.core.bundle.bundleOf
# groups whose Gradle metadata forces one version on all members (Maven POMs can't say so)
ALIGN_GROUPS = ("androidx.lifecycle", "androidx.navigation", "androidx.savedstate", "androidx.activity",
                "androidx.emoji2", "androidx.compose.runtime", "androidx.compose.ui",
                "androidx.compose.foundation", "androidx.compose.animation")
MARK_MGMT = ("<!-- BEGIN generated management -->", "<!-- END generated management -->")
MARK_LOCK = ("<!-- BEGIN locked dependencies (scripts/lock_deps.py) -->", "<!-- END locked dependencies -->")


def entries(name):
    return [l.strip() for l in open(os.path.join(DEPS, name)) if l.strip() and not l.startswith("#")]


def write_roots_pom():
    def dep(c, excl):
        p = c.split(":")
        x = "<dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type>" % tuple(p[:4])
        if len(p) > 4:
            x += "<scope>%s</scope>" % p[4]
        if excl:
            x += "<exclusions>%s</exclusions>" % "".join(
                "<exclusion><groupId>%s</groupId><artifactId>%s</artifactId></exclusion>" % tuple(e.split(":"))
                for e in entries("exclusions.txt"))
        return "      " + x + "</dependency>\n"
    mgmt = "".join(dep(c, False) for c in entries("managed.txt"))
    deps = "".join(dep(c.lstrip("!"), not c.startswith("!")) for c in entries("dependencies.txt"))
    os.makedirs(os.path.dirname(ROOTS_POM), exist_ok=True)
    open(ROOTS_POM, "w").write("""<?xml version="1.0" encoding="UTF-8"?>
<project xmlns="http://maven.apache.org/POM/4.0.0">
  <modelVersion>4.0.0</modelVersion>
  <groupId>com.milavio</groupId><artifactId>dialer-roots</artifactId><version>1</version><packaging>pom</packaging>
  <properties><project.build.sourceEncoding>UTF-8</project.build.sourceEncoding></properties>
  <dependencyManagement>
    <dependencies>
%s      %s
      %s
    </dependencies>
  </dependencyManagement>
  <dependencies>
%s  </dependencies>
</project>
""" % (mgmt, MARK_MGMT[0], MARK_MGMT[1], deps))


def vkey(v):
    v = v.strip("[]()").split(",")[0]
    m = re.match(r"^([0-9.]+)(.*)$", v)
    nums = [int(x) for x in m.group(1).strip(".").split(".")] if m else [0]
    qual = m.group(2) if m else v
    nums += [0] * (5 - len(nums))
    # a release sorts after its alpha/beta/rc
    return (nums, 1 if qual in ("", "-jre", "-android") else 0, qual)


def group_version(g):
    """version the roots pom gives some artifact of group g (properties resolved)"""
    txt = open(ROOTS_POM).read()
    props = dict(re.findall(r"<([\w.]+)>([^<${}]+)</\1>", txt))
    m = re.search(r"<groupId>%s</groupId>\s*<artifactId>[^<]+</artifactId>\s*<version>([^<]+)</version>" % re.escape(g), txt)
    if not m:
        return None
    v = m.group(1)
    return props.get(v[2:-1], v) if v.startswith("${") else v


def tree(managed):
    out = os.path.join(tempfile.gettempdir(), "lockdeps-tree.txt")
    for _ in range(30):
        r = subprocess.run(["mvn", "-q", "-B", "-f", ROOTS_POM, "dependency:tree", "-Dverbose=true", "-DoutputFile=" + out],
                           capture_output=True, text=True)
        if r.returncode == 0:
            break
        log = re.sub(r"\x1b\[[0-9;]*m", "", r.stdout)
        m = re.search(r"Could not resolve version conflict among \[(.*?)\]\s*->", log, re.S)
        m2 = re.search(r"No versions available for ([^:\s]+):([^:\s]+):[^:\s]+:\[([^\]]+)\]", log)
        if m:
            items = [x.split(" -> ")[-1] for x in m.group(1).split(", ")]
            g, a = items[0].split(":")[:2]
            cands = [x.split(":")[3].strip("[]").split(",")[0] for x in items]
            if group_version(g):
                cands.append(group_version(g))
            v = max(cands, key=vkey)
        elif m2:
            g, a = m2.group(1), m2.group(2)
            v = group_version(g)
            if not v:
                sys.exit("no version known for group " + g + "\n" + log[-2000:])
        else:
            sys.exit("mvn dependency:tree failed:\n" + log[-3000:])
        print("  pin %s:%s:%s" % (g, a, v))
        managed[(g, a)] = v
        write_mgmt(managed)
    nodes = []
    for line in open(out).read().splitlines()[1:]:
        coord = re.sub(r"^[|+\\\- ]+", "", line).lstrip("(").split(" ")[0]
        parts = coord.split(":")
        if len(parts) == 5:
            g, a, t, v, s = parts
        elif len(parts) == 6:
            g, a, t, _c, v, s = parts
        else:
            continue
        nodes.append((g, a, t, v, s))
    return nodes


def replace_between(text, marks, body):
    a, b = marks
    i, j = text.index(a) + len(a), text.index(b)
    return text[:i] + "\n" + body + "      " + text[j:]


def has_classes(path):
    try:
        with zipfile.ZipFile(path) as z:
            return any(n.endswith(".class") for n in z.namelist())
    except Exception:
        return False


def aar_useful(path):
    try:
        with zipfile.ZipFile(path) as z:
            names = z.namelist()
            if any(n.startswith("res/") and not n.endswith("/") for n in names):
                return True
            if "classes.jar" in names:
                import io
                with zipfile.ZipFile(io.BytesIO(z.read("classes.jar"))) as c:
                    return any(n.endswith(".class") for n in c.namelist())
    except Exception:
        pass
    return False


def art_path(g, a, v, ext):
    return os.path.join(M2, g.replace(".", "/"), a, v, "%s-%s.%s" % (a, v, ext))


def fetch(g, a, v, ext):
    p = art_path(g, a, v, ext)
    if not os.path.exists(p):
        subprocess.run(["mvn", "-q", "dependency:get", "-Dtransitive=false",
                        "-Dartifact=%s:%s:%s:%s" % (g, a, v, ext)], capture_output=True)
    return p if os.path.exists(p) else None


def write_mgmt(managed):
    body = ""
    for (g, a), v in sorted(managed.items()):
        for t in ("jar", "aar"):
            body += "      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version><type>%s</type></dependency>\n" % (g, a, v, t)
    txt = open(ROOTS_POM).read()
    open(ROOTS_POM, "w").write(replace_between(txt, MARK_MGMT, body))


def main():
    write_roots_pom()
    managed = {}
    for it in range(30):
        nodes = tree(managed)
        best = {}
        for g, a, t, v, s in nodes:
            if (g, a) not in best or vkey(v) > vkey(best[(g, a)]):
                best[(g, a)] = v
        gbest = {}
        for (g, a), v in best.items():
            if g in ALIGN_GROUPS and (g not in gbest or vkey(v) > vkey(gbest[g])):
                gbest[g] = v
        for (g, a) in best:
            if g in ALIGN_GROUPS:
                best[(g, a)] = gbest[g]
        new = {ga: v for ga, v in best.items()
               if managed.get(ga) != v and any(n[:2] == ga and n[3].strip("[]").split(",")[0] != v for n in nodes)}
        if not new:
            break
        managed.update(new)
        write_mgmt(managed)
        print("round %d: managed %d more" % (it, len(new)))
    order = {"compile": 0, "provided": 1, "runtime": 2, "test": 3}
    info = {}
    for g, a, t, v, s in nodes:
        k = (g, a)
        e = info.setdefault(k, {"v": v, "types": set(), "scope": s})
        if vkey(v) > vkey(e["v"]):
            e["v"] = v
        e["types"].add(t)
        if order.get(s, 9) < order.get(e["scope"], 9):
            e["scope"] = s
    lines, dropped = [], []
    for (g, a), e in sorted(info.items()):
        v = e["v"]
        if g.startswith(DROP_GROUP_PREFIXES) and not g.startswith(KEEP_GROUPS):
            dropped.append("%s:%s (multiplatform redirect)" % (g, a)); continue
        if "pom" in e["types"] and len(e["types"]) == 1:
            continue
        t = None
        if "aar" in e["types"] or not fetch(g, a, v, "jar"):
            p = fetch(g, a, v, "aar")
            if p and aar_useful(p):
                t = "aar"
            elif not p and fetch(g, a, v, "jar") and has_classes(art_path(g, a, v, "jar")):
                t = "jar"
        else:
            if has_classes(art_path(g, a, v, "jar")) or g == "org.robolectric":
                t = "jar"
        if t is None and not fetch(g, a, v, "aar") and not fetch(g, a, v, "jar"):
            print("WARNING: %s:%s:%s is NOT SERVED (neither .aar nor .jar); pick a served version in deps/pom.xml" % (g, a, v))
            dropped.append("%s:%s:%s (not served)" % (g, a, v)); continue
        if t is None:
            dropped.append("%s:%s:%s (no classes/resources: KMP root or stub)" % (g, a, v)); continue
        if (g, a) == ("org.robolectric", "android-all"):
            e["scope"] = "provided"
        scope = "" if e["scope"] == "compile" else "<scope>%s</scope>" % e["scope"]
        typ = "" if t == "jar" else "<type>aar</type>"
        lines.append("      <dependency><groupId>%s</groupId><artifactId>%s</artifactId><version>%s</version>%s%s%s</dependency>\n"
                     % (g, a, v, typ, scope, "<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions>"))
    txt = open(APP_POM).read()
    open(APP_POM, "w").write(replace_between(txt, MARK_LOCK, "".join(lines)))
    print("locked %d artifacts; dropped %d:" % (len(lines), len(dropped)))
    for d in dropped:
        print("  drop", d)


if __name__ == "__main__":
    main()
